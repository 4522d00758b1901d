package app.runtime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import loading.Parser;
import util.MediaUtil;

/** Reads a timing response of kind 5 (an xs:dateTime) as epoch milliseconds. */
public class ResponseParser implements Parser {
    public ResponseParser(int kind) {
    }

    public Object parse(InputStream in) throws IOException {
        // Only the first line is parsed, decoded with the platform's default charset.
        return MediaUtil.parseXsDateTime(new BufferedReader(new InputStreamReader(in)).readLine());
    }
}

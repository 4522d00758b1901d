/*
 * Routes many unrelated callback and worker interfaces through one object that holds a delegate
 * and an integer kind. Each interface method casts the delegate to the type it needs, and methods
 * shared by several uses switch on kind to pick a branch. The work covers codec matching, subtitle
 * sample writing, gzip JSON uploads over HTTP, one-time map renderer setup through remote binder
 * calls, SQLite maintenance transactions, track entry building, audio sample indexing, reflective
 * instance creation, IME content commits and Play services task listeners. The only state is the
 * two final fields; renderer setup also reads and writes static state on RendererInitializer,
 * InitState and DescriptorFactory.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import audio.AudioStream;
import audio.SampleIndexer;

import auth.AuthCallback;
import auth.AuthError;
import auth.AuthErrorCode;

import availability.ServicesUnavailableException;

import backend.CctBackend;

import callbacks.ReplyCallback;

import codec.CodecInfo;
import codec.CodecSelector;
import codec.ScoreProvider;

import collect.ArrayFixedList;
import collect.FixedList;
import collect.FixedListBuilder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzj;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import compat.ContentBuilder;
import compat.ContentPayload;
import compat.LegacyContentBuilder;
import compat.ViewContent;

import construction.Allocators;
import construction.InstanceFactory;

import credentials.CredentialContinuation;
import credentials.SuccessCallback;

import delivery.DeliveryContext;

import descriptors.DescriptorFactory;

import dynamic.WrappedObject;

import encoders.EncoderConfig;
import encoders.JsonEncoderContext;

import encoding.EncodingFailure;

import functions.StoreFunction;

import geolocation.PositionListener;

import handlers.EventHandler;

import helpers.Helpers;

import input.ContentInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import loader.CreatorLoader;

import logs.LogBatch;
import logs.LogResponse;

import mapsplugin.PluginError;
import mapsplugin.RendererInitializer;
import mapsplugin.RendererType;

import media.TrackFormat;
import media.TrackGroup;

import messaging.MessageHandler;

import metrics.DropReason;
import metrics.HealthMetrics;

import model.RemoteFailure;

import naming.Names;

import persistence.CleanupStore;
import persistence.MetricsStore;
import persistence.SQLiteStore;

import reflection.ReflectionUtils;

import remote.MapsCreator;

import requests.BackendRequest;
import requests.Reply;

import responses.BackendResponse;

import results.ResultEvent;
import results.ResultListener;

import runtime.LocationUpdates;
import app.runtime.MultiHandler;

import scheduling.Uploader;
import scheduling.WorkInitializer;

import selection.EntryFactory;
import selection.SelectionParameters;
import selection.TrackEntry;

import settings.SettingsResponse;
import settings.SettingsStates;

import setup.InitState;

import status.ServiceStatusCallback;

import subtitle.SubtitleSample;
import subtitle.SubtitleSampleWriter;
import subtitle.TimedCues;

import support.ContentView;
import support.DataEncoder;

import sync.GuardedWork;

import text.CueEncoder;

import utils.Numbers;
import utils.ValueConsumer;

import values.IntEnums;

/**
 * Whoever builds an instance must pair the delegate's runtime type with the kind and the interface
 * method that will be called, because every method casts the delegate without checking and a
 * mismatch throws ClassCastException.
 */
public final class CallbackDispatcher
        implements
                OnCompleteListener,
                ScoreProvider,
                ResultListener,
                MessageHandler,
                OnFailureListener,
                InstanceFactory,
                EntryFactory,
                OnSuccessListener,
                GuardedWork,
                SampleIndexer,
                ValueConsumer {

    /**
     * Read only by the methods that switch on it: 0 and 1 in onComplete, 6 in onFailure, 8 in
     * createInstance, 15 to 19 and 25 in onSuccess, and 20 to 22 in runDatabaseWork. Any other
     * value takes each method's default branch, and methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Its expected type depends on the method called, for example a TrackFormat for matches or a
     * CctBackend for postRequest.
     */
    public final Object delegate;

    public CallbackDispatcher(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Scores the delegate format against a codec and returns 1 or 0. The MIME type may match
     * either the format's own sample type or CodecSelector's alternative type. Even then, the
     * result is 1 only if the codec reports the format as supported, with false as the second
     * argument.
     */
    @Override
    public int matches(Object codecInfo) {
        CodecInfo codec = (CodecInfo) codecInfo;
        TrackFormat format = (TrackFormat) delegate;
        String formatMimeType = format.sampleMimeType;
        String codecMimeType = codec.mimeType;
        boolean mimeTypeMatches =
                codecMimeType.equals(formatMimeType) || codecMimeType.equals(CodecSelector.alternativeMimeType(format));
        if (!mimeTypeMatches) {
            return 0;
        }
        return codec.isFormatSupported(format, false) ? 1 : 0;
    }

    /**
     * Every batch is encoded and appended to writer.samples. It is also written straight away
     * unless a cutoff is set and the batch starts before it.
     */
    @Override
    public void accept(Object cueBatch) {
        TimedCues timedCues = (TimedCues) cueBatch;
        SubtitleSampleWriter writer = (SubtitleSampleWriter) delegate;
        long timestampMs = timedCues.startTime;
        FixedList cues = timedCues.cues;
        byte[] encodedData = CueEncoder.encode(timedCues.duration, cues);
        SubtitleSample sample = new SubtitleSample(timestampMs, encodedData);
        writer.samples.add(sample);
        long cutoffTime = writer.cutoffTime;
        // That constant means no cutoff, and then every sample is written. For example, with
        // cutoffTime 5000 a batch starting at 4000 is only kept in the list, while one starting at
        // 6000 is also written.
        if (cutoffTime != -9223372036854775807L && timedCues.startTime < cutoffTime) {
            return;
        }
        writer.writeSample(sample);
    }

    /**
     * Sends the batch as gzip-compressed JSON and turns the outcome into a BackendResponse. A 200
     * reply carries the server's requested wait, and a 301, 302 or 307 carries the Location URL.
     * Any other status comes back with only its code. An IOException from reading the status or
     * the body is not caught here and reaches the caller.
     */
    public BackendResponse postRequest(BackendRequest request) throws IOException {
        CctBackend backend = (CctBackend) this.delegate;
        String tag = Helpers.logTag("CctTransportBackend");
        boolean loggable = Log.isLoggable(tag, Log.INFO);
        URL url = request.url;
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // The connect timeout is fixed at 30 seconds, and the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so the redirect branch at the end can hand the
        // Location header back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // This header must agree with the GZIPOutputStream that wraps the body below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = request.apiKey;
        // The key header is added only when the request has one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Encoding and connection failures while sending map to 400 and 500 responses.
        try {
            OutputStream ostream = connection.getOutputStream();
            try {
                // These nested blocks close the gzip stream before the raw stream, so the gzip
                // trailer is written first. On failure each stream is still closed, and any error
                // from closing is attached to the original as a suppressed exception.
                GZIPOutputStream gzipOStream = new GZIPOutputStream(ostream);
                try {
                    DataEncoder dataEncoder = backend.dataEncoder;
                    LogBatch batch = request.body;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOStream));
                    EncoderConfig config = dataEncoder.config;
                    JsonEncoderContext jsonWriter =
                            new JsonEncoderContext(
                                    bufferedWriter,
                                    config.objectEncoders,
                                    config.valueEncoders,
                                    config.fallbackEncoder,
                                    config.ignoreNulls);
                    jsonWriter.add(batch);
                    jsonWriter.close();
                    jsonWriter.writer.flush();
                } catch (Throwable throwable) {
                    try {
                        gzipOStream.close();
                    } catch (Throwable closeFailure) {
                        throwable.addSuppressed(closeFailure);
                    }
                    throw throwable;
                }
                gzipOStream.close();
            } catch (Throwable throwable) {
                if (ostream != null) {
                    try {
                        ostream.close();
                    } catch (Throwable closeFailure) {
                        throwable.addSuppressed(closeFailure);
                    }
                }
                throw throwable;
            }
            if (ostream != null) {
                ostream.close();
            }
        } catch (ConnectException | UnknownHostException connectionFailure) {
            Helpers.logError(
                    connectionFailure,
                    "CctTransportBackend",
                    "Couldn't open connection, returning with 500");
            return new BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodingFailure | IOException serializationFailure) {
            Helpers.logError(
                    serializationFailure,
                    "CctTransportBackend",
                    "Couldn't encode request, returning with 400");
            return new BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }

        // This call sits outside the try above, so its IOException propagates rather than being
        // mapped to 400 or 500.
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Status Code: %d", responseCode));
        }

        Helpers.logDebug(
                "CctTransportBackend",
                "Content-Type: %s",
                connection.getHeaderField("Content-Type"));
        Helpers.logDebug(
                "CctTransportBackend",
                "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));

        // Checks for the three redirect statuses 302, 301 and 307.
        if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP
                && responseCode != HttpURLConnection.HTTP_MOVED_PERM
                && responseCode != 307) {
            // For example, a 404 or 503 returns its code with no URL and a delay of 0.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return new BackendResponse(responseCode, null, 0L);
            }

            InputStream inputStream = connection.getInputStream();
            BackendResponse response;
            try {
                InputStream bodyStream = inputStream;
                // The body is decompressed only when the server labels it gzip.
                if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                    bodyStream = new GZIPInputStream(inputStream);
                }

                try {
                    // The server's nextRequestWaitMillis becomes the response's delay, so the
                    // caller can hold off its next upload.
                    long nextCallDelay =
                            LogResponse.parse(new BufferedReader(new InputStreamReader(bodyStream)))
                                    .nextRequestWaitMillis;
                    response = new BackendResponse(responseCode, null, nextCallDelay);
                } catch (Throwable throwable) {
                    if (bodyStream != null) {
                        try {
                            bodyStream.close();
                        } catch (Throwable closeFailure) {
                            throwable.addSuppressed(closeFailure);
                        }
                    }
                    throw throwable;
                }
                if (bodyStream != null) {
                    bodyStream.close();
                }
            } catch (Throwable throwable) {
                // Same closing pattern as the upload: the inner body stream closes before the
                // connection's stream, and close errors are kept as suppressed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeFailure) {
                        throwable.addSuppressed(closeFailure);
                    }
                }
                throw throwable;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }

        // For redirects the body is never read, and the delay stays 0.
        String newLocation = connection.getHeaderField("Location");
        return new BackendResponse(responseCode, new URL(newLocation), 0L);
    }

    /**
     * Initializes the map renderer at most once per process. Only the first element of content is
     * read, so the list must not be empty. A repeated call, or one made while a reply is pending,
     * fails the reply with "Renderer already initialized". Without usable Play services the reply fails
     * and a later call may try again.
     */
    @Override
    public void handleMessage(Object content, Reply callback) {
        RendererInitializer initializer = (RendererInitializer) this.delegate;
        ArrayList args = new ArrayList<>();
        @SuppressWarnings("unchecked")
        ArrayList<RendererType> preferredRenderers = (ArrayList<RendererType>) content;
        RendererType preferredRenderer = preferredRenderers.get(0);
        // Every failure or success below reaches the caller's Reply through this callback.
        ReplyCallback resultCallback = new ReplyCallback(args, callback, 8);

        if (initializer.initialized || RendererInitializer.pendingReply != null) {
            resultCallback.fail(
                    new PluginError(
                            "Renderer already initialized", "Renderer initialization called multiple times", null));
            return;
        }

        // Set before the lock is taken, so a second call that arrives meanwhile is rejected by the
        // check above. It is cleared on the services-unavailable path so that a later call can try
        // again.
        RendererInitializer.pendingReply = resultCallback;
        int preferredRendererType = 0;

        // Ordinal 0 maps to 1 and ordinal 1 maps to 2. A null preference or any other ordinal
        // stays 0.
        if (preferredRenderer != null) {
            switch (preferredRenderer.ordinal()) {
                case 0:
                    preferredRendererType = 1;
                    break;
                case 1:
                    preferredRendererType = 2;
                    break;
            }
        }

        Context context = initializer.context;

        // Locking on the InitState class makes setup run one call at a time across the process.
        synchronized (InitState.class) {
            Preconditions.checkNotNull(context, "Context is null");
            String preferredRendererString = Names.rendererName(preferredRendererType);
            Log.d("a", "preferredRenderer: ".concat(preferredRendererString));

            // If an earlier call already finished setup, the stored renderer is reported again and
            // no remote call is made.
            if (InitState.initialized) {
                initializer.onRendererReady(InitState.renderer);
                return;
            }

            MapsCreator remoteCreator;
            try {
                remoteCreator = CreatorLoader.load(context, preferredRendererType);
            } catch (ServicesUnavailableException e) {
                RendererInitializer.pendingReply = null;
                resultCallback.fail(new PluginError("Renderer initialization failed", e.getMessage(), null));
                return;
            }

            try {
                Preconditions.checkNotNull(remoteCreator.getDelegate());

                // The binder read from transaction 5's reply is installed as
                // DescriptorFactory.delegate only if none is set yet, so the first one installed
                // stays.
                Parcel factoryReply = remoteCreator.transactAndReadException(5, remoteCreator.obtainAndWriteInterfaceToken());
                zzk bitmapDescriptorFactory = zzj.zzb(factoryReply.readStrongBinder());

                factoryReply.recycle();
                if (DescriptorFactory.delegate == null) {
                    Preconditions.checkNotNull(bitmapDescriptorFactory, "delegate must not be null");
                    DescriptorFactory.delegate = bitmapDescriptorFactory;
                }
            } catch (RemoteException e) {
                // If this rethrow happens, InitState.initialized is still false and pendingReply
                // is still set.
                throw new RemoteFailure(e);
            }

            // The flag is set before the renderer query, so failures in the block below are only
            // logged and do not undo setup.
            InitState.initialized = true;

            try {
                int remoteRendererType = 0;
                // A preferred type of 0 sends 0. Otherwise the IntEnums index maps 0 to 1, 1 to 2
                // and anything else to 0.
                if (preferredRendererType != 0) {
                    int rendererIndex = IntEnums.toIndex(preferredRendererType);
                    remoteRendererType = rendererIndex != 0 ? (rendererIndex != 1 ? 0 : 2) : 1;
                }

                Parcel rendererReply = remoteCreator.transactAndReadException(9, remoteCreator.obtainAndWriteInterfaceToken());
                int loadedRendererType = rendererReply.readInt();
                rendererReply.recycle();
                // Only a reply of 2 changes InitState.renderer; any other value leaves it as it
                // was.
                if (loadedRendererType == 2) {
                    InitState.renderer = 2;
                }

                WrappedObject contextWrapper = new WrappedObject(context);
                Parcel logBuffer = remoteCreator.obtainAndWriteInterfaceToken();

                // The wrapped context and the renderer type are written after the interface token,
                // and transaction 10 is sent without reading a result.
                zzc.zzg(logBuffer, contextWrapper);
                logBuffer.writeInt(remoteRendererType);
                remoteCreator.transactAndReadExceptionReturnVoid(10, logBuffer);
            } catch (RemoteException e) {
                Log.e(
                        "a",
                        "Failed to retrieve renderer type or log initialization.",
                        e);
            }

            String renderModeString = Names.rendererName(InitState.renderer);
            Log.d("a", "loadedRenderer: ".concat(renderModeString));
            // The renderer is reported even when the queries above failed and were only logged.
            initializer.onRendererReady(InitState.renderer);
        }
    }

    @Override
    public Object runDatabaseWork() {
        // Each branch runs in its own transaction. It is marked successful only at the end of the
        // try, so an exception makes endTransaction roll the work back.
        switch (this.kind) {
            case 20: {
                SQLiteStore store = (SQLiteStore) (MetricsStore) this.delegate;
                StateBuilder builder = new StateBuilder(5, false);
                builder.primary = null;
                builder.entries = new ArrayList<>();
                builder.secondary = null;
                builder.label = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                try {
                    // QueryHandler receives the cursor over the dropped-event rows along with the
                    // map and builder it fills, and its result is returned as-is.
                    HealthMetrics handlerResult =
                            (HealthMetrics)
                                    SQLiteStore.withCursor(
                                            database.rawQuery(
                                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                                    new String[0]),
                                            new QueryHandler(store, map, builder, 5));
                    // Returning inside the try still runs the finally block, so the commit happens
                    // after the result is computed.
                    database.setTransactionSuccessful();
                    return handlerResult;
                } finally {
                    database.endTransaction();
                }
            }
            case 21: {
                SQLiteStore store = (SQLiteStore) (CleanupStore) this.delegate;
                // Events older than maxEventAge count as expired. For example, a clock at 10,000
                // and a maximum age of 3,000 give a cutoff of 7,000, so rows with timestamp_ms
                // below 7,000 are counted and deleted.
                long cutoff = store.clock.getTime() - store.config.maxEventAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                int deletedRows;
                try {
                    String[] params = new String[] {String.valueOf(cutoff)};
                    Cursor cursor =
                            database.rawQuery(
                                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                    params);

                    // Per-transport counts are recorded as MESSAGE_TOO_OLD before the delete and
                    // in the same transaction, so they match the rows that are removed.
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDrop(
                                    count,
                                    DropReason.MESSAGE_TOO_OLD,
                                    transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The delete reuses the same params array, so it uses the same cutoff as the
                    // count query.
                    deletedRows =
                            database.delete(
                                    "events",
                                    "timestamp_ms < ?",
                                    params);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return deletedRows;
            }
            case 22: {
                SQLiteStore store = (SQLiteStore) ((Uploader) this.delegate).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                try {
                    // Clearing the dropped-event counts and stamping the upload time happen
                    // together, in one transaction.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    String updateStatement =
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime();
                    database.compileStatement(updateStatement).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return null;
            }
            default: {
                // Loads the pending delivery contexts through a StoreFunction(19) transaction and
                // passes each to the scheduler with 1 and false.
                WorkInitializer initializer = (WorkInitializer) this.delegate;
                @SuppressWarnings("unchecked")
                Iterable<DeliveryContext> iterable =
                        (Iterable<DeliveryContext>)
                                ((SQLiteStore) initializer.store)
                                        .inTransaction(
                                                new StoreFunction(19));
                for (DeliveryContext deliveryContext : iterable) {
                    initializer.scheduler.schedule(deliveryContext, 1, false);
                }

                return null;
            }
        }
    }

    @Override
    public ArrayFixedList buildEntries(
            int rendererIndex,
            TrackGroup group,
            int[] supports) {
        // Builds one TrackEntry per track in the group, all sharing the delegate's
        // SelectionParameters. supports must have at least group.length elements, or indexing
        // throws.
        FixedListBuilder builder = FixedList.builder();

        for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
            int support = supports[trackIndex];
            SelectionParameters parameters = (SelectionParameters) this.delegate;
            builder.add(new TrackEntry(rendererIndex, group, trackIndex, parameters, support));
        }

        return builder.build();
    }

    @Override
    public long toSampleIndex(long timeUs) {
        AudioStream stream = (AudioStream) this.delegate;

        // The sample index is timeUs times sampleRate divided by one million, clamped to the last
        // frame. For example, at 48,000 Hz 500,000 µs gives 24,000, and with 10,000 frames that
        // clamps to 9,999. The multiplication happens first, so timeUs times sampleRate must fit
        // in a long.
        long sampleRate = stream.sampleRate;
        long sampleIndex = timeUs * sampleRate / 1000000L;
        return Numbers.clamp(sampleIndex, 0L, stream.totalFrames - 1L);
    }

    @Override
    public void forward(Object eventArg) {
        ResultEvent event = (ResultEvent) eventArg;
        // Passes the event through to the delegate handler unchanged.
        EventHandler onEventHandler = (EventHandler) this.delegate;
        onEventHandler.invoke(event);
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 8: {
                Constructor constructor = (Constructor) this.delegate;
                try {
                    // Passing a null argument array to newInstance calls a no-argument
                    // constructor.
                    return constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The target exception is unwrapped, so the cause reported is the one thrown
                    // inside the constructor.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            }
            default: {
                // The raw class is handed to Allocators.shared, and any exception it throws is
                // wrapped in a RuntimeException naming the type.
                Class rawType = (Class) this.delegate;
                try {
                    return Allocators.shared.allocate(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
        }
    }

    public boolean commitContent(
            MultiHandler inputContentInfoCompat, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, when the lowest flag bit is set, permission is requested before
        // anything is delivered. A failed request returns false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo) inputContentInfoCompat.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable contentInfo = (Parcelable) ((ContentInfo) inputContentInfoCompat.target).unwrap();
            // The options are copied so the caller's Bundle is not changed when the content info
            // is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ContentInfo info = (ContentInfo) inputContentInfoCompat.target;
        // The clip holds a single item for the content URI, labeled with the content's
        // description.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentBuilder builder;
        // Both builder paths use the same clip with source 2; API 31 and above use MultiHandler,
        // and older versions use the legacy builder.
        if (sdkInt >= 31) {
            builder = new MultiHandler(clip, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }

        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = builder.build();
        // Returns true only when ViewContent.receiveContent returns null for the built payload.
        return ViewContent.receiveContent((ContentView) this.delegate, payload) == null;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // The task argument is not read. trySetResult leaves an already completed source
            // unchanged instead of throwing.
            case 0:
                ((IntentTaskHolder) this.delegate).completionSource.trySetResult(null);
                return;
            case 1:
                ((ScheduledFuture) this.delegate).cancel(false);
                return;
            default: {
                boolean successful = task.isSuccessful();
                ServiceStatusCallback callback = (ServiceStatusCallback) this.delegate;
                // A failed task and a null result are both reported with the error code and
                // message for 3.
                if (!successful) {
                    String errorCode = Names.errorCode(3);
                    String errorMessage = Names.errorMessage(3);
                    callback.result.error(errorCode, errorMessage, null);
                    return;
                }

                SettingsResponse response = (SettingsResponse) task.getResult();
                if (response == null) {
                    String errorCode = Names.errorCode(3);
                    String errorMessage = Names.errorMessage(3);
                    callback.result.error(errorCode, errorMessage, null);
                    return;
                }

                SettingsStates states = response.response.states;
                // The service counts as enabled when either GPS or network is usable. For example,
                // GPS false and network true gives true, and null states gives false.
                boolean gpsUsable = states != null && states.gpsUsable;
                boolean networkUsable = states != null && states.networkUsable;
                Boolean serviceEnabled = gpsUsable || networkUsable;
                callback.result.success(serviceEnabled);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception error) {
        switch (this.kind) {
            case 6:
                // The exception's message is kept, but the exception itself is not passed on.
                AuthError authorizationRequestError = new AuthError(AuthErrorCode.AUTHORIZE_FAILURE, error.getMessage(), null);
                Helpers.reportError((AuthCallback) this.delegate, authorizationRequestError);
                return;
            default:
                // Only error code 2 reaches the listener; the exception is only logged by this
                // message, not passed on.
                Log.e("Geolocator", "Error trying to get last the last known GPS location");
                ((PositionListener) this.delegate).onError(2);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 15: {
                CredentialContinuation cont = (CredentialContinuation) this.delegate;
                // Resumes the credential continuation with the task's result.
                CredentialProviderPlayServicesImpl.resumeOnSuccess(cont, result);
                return;
            }
            case 16: {
                SuccessCallback onSuccess = (SuccessCallback) this.delegate;
                // Kinds 16 through 19 all hand the result unchanged to a SuccessCallback.
                onSuccess.invoke(result);
                return;
            }
            case 17: {
                SuccessCallback onSuccess = (SuccessCallback) this.delegate;
                onSuccess.invoke(result);

                return;
            }
            case 18: {
                SuccessCallback onSuccess = (SuccessCallback) this.delegate;
                onSuccess.invoke(result);

                return;
            }
            case 19: {
                SuccessCallback onSuccess = (SuccessCallback) this.delegate;
                onSuccess.invoke(result);

                return;
            }
            case 25: {
                // result is not read; the request is built from the stored options.
                LocationUpdates updates = (LocationUpdates) this.delegate;
                LocationRequest request = LocationUpdates.buildRequest(updates.options);
                // The session is started before updates are requested, and callbacks are delivered
                // on the main looper.
                updates.session.start();
                Looper mainLooper = Looper.getMainLooper();

                updates.client.requestLocationUpdates(request, updates.callback, mainLooper);
                return;
            }
            default:
                ((PositionListener) this.delegate).onPosition((Location) result);
                return;
        }
    }
}

package pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed pool of worker threads; tasks beyond the thread count wait in an unbounded queue.
 */
public class ThreadPool extends ThreadPoolExecutor {

    public ThreadPool(int threads) {
        // Core size equals max size and the queue never fills, so no more than threads threads
        // ever start.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}

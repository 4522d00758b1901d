/*
 * Interface field, so implicitly static final: one ThreadPool built at class initialization and
 * shared by all users.
 */
package app.convert;

import pool.ThreadPool;

public interface PoolConfig {
    public ThreadPool POOL = new ThreadPool(6);
}

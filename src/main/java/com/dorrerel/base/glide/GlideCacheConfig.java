/*
 * Shared constants: a directory name and a size of 1024*1024*500 = 524,288,000 bytes (500 MiB).
 */
package com.dorrerel.base.glide;

public class GlideCacheConfig {
    public static final String IMAGE_CATCH_DIR = "imageCatch";
    public static final int GLIDE_CATCH_SIZE = 1024 * 1024 * 500;
}

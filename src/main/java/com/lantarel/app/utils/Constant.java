/*
 * Folder paths built from PathConfig.mNameSpace when the class is loaded, plus a fixed user-agent
 * string.
 */
package com.lantarel.app.utils;

import java.io.File;

/**
 * Storage folders under {@link PathConfig#mNameSpace}; each ends with a separator.
 */
public class Constant {
    /**
     * The trailing separator lets callers append a file name directly, e.g. MOVIE_PATH + name.
     */
    public static final String MOVIE_PATH = PathConfig.mNameSpace + File.separator + "movie" + File.separator;
    public static final String VIDEO_PATH = PathConfig.mNameSpace + File.separator + "video" + File.separator;
    public static final String IMG_PATH = PathConfig.mNameSpace + File.separator + "image" + File.separator;
    public static final String UPDATE_PATH = PathConfig.mNameSpace + File.separator + "update" + File.separator;
    public static final String USER_AGENT = "Android";
}

package com.lanlatra.matchmake;

/**
 * Permission name strings, each prefixed with the com.lanlatra.matchmake package.
 */
public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE="com.lanlatra.matchmake.permission.C2D_MESSAGE";
        public final static String MIPUSH_RECEIVE="com.lanlatra.matchmake.permission.MIPUSH_RECEIVE";
    }

}

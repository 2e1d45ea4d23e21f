package com.heytap.nearx.net;

/**
 * Stand-in for the maker's network library call (taphttp, not to be had here; minified c_2 in the
 * callers). The app's code only passes it through.
 */
public interface Call {
}

package com.heytap.nearx.net;

/**
 * Stand-in for the maker's network library request (taphttp, not to be had here; minified b_2 in
 * the callers). The app's code only passes it through.
 */
public class Request {
}

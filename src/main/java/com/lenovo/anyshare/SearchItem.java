package com.lenovo.anyshare;

/**
 * One row of the local search results.
 */
public class SearchItem {
}

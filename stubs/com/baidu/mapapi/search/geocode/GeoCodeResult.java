// Stand-in for the Baidu map SDK's address-to-point result; the stand-in geocoder never makes one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}

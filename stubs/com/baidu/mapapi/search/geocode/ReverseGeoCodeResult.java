// Stand-in for the Baidu map SDK's point-to-address result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Carries only the address, street and street number; the SDK's result also has fields such as
 * location and the nearby POI list.
 */
public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String street;
        public String streetNumber;
    }

    private String address;
    private AddressComponent addressDetail;

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    static ReverseGeoCodeResult found(String address, String street, String streetNumber) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.address = address;
        result.addressDetail = new AddressComponent();
        result.addressDetail.street = street;
        result.addressDetail.streetNumber = streetNumber;
        return result;
    }

    static ReverseGeoCodeResult notFound() {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = ERRORNO.RESULT_NOT_FOUND;
        return result;
    }
}

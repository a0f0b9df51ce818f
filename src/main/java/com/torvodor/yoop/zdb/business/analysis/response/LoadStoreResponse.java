/*
 * Carries one store's profile (address, area, contacts, coordinates, manager, organisation type
 * and picture) inside a BaseResponse subclass. The values sit in a static nested DTO with getters
 * and setters only. The outer class keeps one reference to the DTO, starting as null. Nothing
 * validates or converts values: unset numbers read as 0 or 0.0 and unset text as null.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class LoadStoreResponse extends BaseResponse {

    public static class StoreDTO{

        private String address;

        /**
         * areaId and areaName have separate setters, and nothing keeps the id and the name
         * consistent with each other.
         */
        private int areaId;

        private String areaName;

        /**
         * A separate string from address; setting one leaves the other untouched.
         */
        private String baiduAddr;

        private String contact;

        private String contactMobile;

        private int eid;

        private String ename;

        /**
         * Latitude and longitude read 0.0 when never set, which is itself a valid coordinate, so
         * an unset position cannot be told apart from a real point at 0,0 by value alone.
         */
        private double latitude;

        private double longitude;

        private String manager;

        /**
         * A bare int with no constants defined here; its codes come from whatever fills this DTO.
         */
        private int orgType;

        private String picUrl;

        private int siteId;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getOrgType() {
            return orgType;
        }

        public void setOrgType(int orgType) {
            this.orgType = orgType;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getBaiduAddr() {
            return baiduAddr;
        }

        public void setBaiduAddr(String baiduAddr) {
            this.baiduAddr = baiduAddr;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }
    }

    /**
     * The explicit null matches the default for a reference field; getStore returns null until
     * setStore is called.
     */
    private StoreDTO store=null;

    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }
}

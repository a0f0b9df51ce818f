/*
 * Returns user account details (ids, login name, phone and email) in a nested UserDTO inside a
 * BaseResponse subclass. The outer class holds one UserDTO reference that starts as null. The DTO
 * itself only stores values through getters and setters.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class ModifyStoreResponse extends BaseResponse {

    public static class UserDTO{

        private int eid;

        private String email;

        private  String loginName;

        private String telePhone;

        private int userId;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getTelePhone() {
            return telePhone;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Null until setUser is called, so callers must handle a reply that has no user.
     */
    private UserDTO user=null;


    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}

/*
 * Holds the base addresses of the backend services, with one nested class per environment (TEST,
 * DEBUG, RELESE) using the same field names, so a caller switches environment by changing which
 * class it names. Every address includes the scheme, ends with a slash and, where needed, carries
 * a port.
 */
package com.torvodor.yoop.zdb.util;

public class ServerAddressConstant {
	/**
	 * A plain key string, kept apart from the address groups below.
	 */
	public static final String SERVER = "server";

	/**
	 * Most entries here are private-network addresses, so they resolve only inside that network.
	 */
	public static class TEST {
		 public final static String LOGIN_SERVER =
		 "http://192.168.20.96:8087/";
		 public final static String REGISTER_SERVER =
		 "http://192.168.20.92:8060/";
		public final static String MG_SERVER = "http://192.168.20.96:8088/";
		 public final static String UPDATE_SERVER =
		 "http://192.168.20.96:8090/";
		 public final static String FILE_SERVER = "http://192.168.20.94:80/";
		 public final static String FINCREDIT_SERVER = "http://dt.service.example/";
		 public final static String WSC_SERVER = "http://wx1.service.example:11080/";
	}

	/**
	 * Same fields as TEST; in this group the file and fincredit entries share one host.
	 */
	public static class DEBUG {
		public final static String LOGIN_SERVER = "http://192.168.20.176:8085/";
		public final static String REGISTER_SERVER = "http://192.168.20.177:8085/";
		public final static String MG_SERVER = "http://192.168.20.75:8092/";
		public final static String UPDATE_SERVER = "http://192.168.20.75:8084/";
		public final static String FILE_SERVER = "http://tvpn.service.example:80/";
		public final static String FINCREDIT_SERVER = "http://tvpn.service.example/";
		public final static String WSC_SERVER = "http://wx1.service.example:11080/";
	}

	/**
	 * Here MG_SERVER and LOGIN_SERVER point at the same base, and WSC_SERVER has the same value in
	 * all three groups.
	 */
	public static class RELESE {
				public final static String LOGIN_SERVER = "http://ma1.service.example/";
				public final static String REGISTER_SERVER = "http://reg.service.example/";
				public final static String FILE_SERVER = "http://fc1.service.example:80/";
				public final static String FINCREDIT_SERVER = "http://fins.service.example/";
				 public final static String MG_SERVER = "http://ma1.service.example/";
				public final static String UPDATE_SERVER = "http://v3.service.example:8081/";
				public final static String WSC_SERVER = "http://wx1.service.example:11080/";
	}
}

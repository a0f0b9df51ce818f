// Stand-in for the framework.utils Volley fork: VolleyLog.DEBUG is the served Volley's own switch.
package framework.utils.volley;

public class VolleyLog extends com.android.volley.VolleyLog {
}

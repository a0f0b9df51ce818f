// Stand-in for the framework.utils Volley fork: its error type is the served Volley's under this name.
package framework.utils.volley;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(String message) {
        super(message);
    }
}

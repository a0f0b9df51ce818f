// Stand-in for the framework.utils database error: thrown by DbUtils when SQLite fails.
package framework.utils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the app's server: one answer {"code":..,"msg":..,"data":..}.
package stubserver;

public final class Answer {

    public static final int OK = 200;
    /** An account with no profile (resume or company) yet. */
    public static final int NO_PROFILE = 0;
    /** Any other refusal: bad params, wrong code, wrong password... */
    public static final int FAIL = 400;
    public static final int NOT_LOGGED_IN = 401;

    public final int code;
    public final String msg;
    public final Object data;

    private Answer(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Answer ok(Object data) {
        return new Answer(OK, "成功", data);
    }

    public static Answer ok(Object data, String msg) {
        return new Answer(OK, msg, data);
    }

    public static Answer error(int code, String msg) {
        return new Answer(code, msg, null);
    }

    /** To throw from anywhere inside a handler: {@code throw Answer.fail("...")}. */
    public static Fail fail(String msg) {
        return new Fail(error(FAIL, msg));
    }

    public static Fail fail(int code, String msg) {
        return new Fail(error(code, msg));
    }

    public static final class Fail extends RuntimeException {
        public final Answer answer;

        Fail(Answer answer) {
            super(answer.msg, null, false, false);
            this.answer = answer;
        }
    }
}

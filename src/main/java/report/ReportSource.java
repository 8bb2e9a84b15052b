package report;

/**
 * The room type a clicked link was shown in.
 */
public final class ReportSource {

    private ReportSource() {
    }

    public static final class Live {
        public static final int VALUE = 2;

        private Live() {
        }
    }

    public static final class Party {
        public static final int VALUE = 1;

        private Party() {
        }
    }
}

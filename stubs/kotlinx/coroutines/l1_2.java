// Stand-in for kotlinx.coroutines.Dispatchers under its minified name l1_2; hands on to Dispatchers.
package kotlinx.coroutines;

public final class l1_2 {

    private l1_2() {
    }

    /** getDefault() */
    public static CoroutineDispatcher a() {
        return Dispatchers.getDefault();
    }
}

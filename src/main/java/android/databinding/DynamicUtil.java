/*
 * Lets bindings unbox an Integer without a NullPointerException, because null becomes 0.
 */
package android.databinding;

/**
 * Helpers that bindings call when they unbox variables.
 */
public class DynamicUtil {
    /**
     * A null value counts as 0.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}

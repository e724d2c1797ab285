package app.res;

/**
 * Holds a resource id as a plain constant.
 */
public final class ResourceIds {
    /**
     * Plain literal, so renumbering resources elsewhere will not change it.
     */
    public static final int resourceId = 2131755039;
}

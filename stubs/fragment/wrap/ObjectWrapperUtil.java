package fragment.wrap;

/**
 * Stand-in for the Play services wrap/unwrap helpers (play-services-basement is served only as an
 * AAR): what FragmentWrapper calls to hand out its activity, resources and views, and to take views in.
 */
public final class ObjectWrapperUtil {
    private ObjectWrapperUtil() {
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper.wrapped;
    }
}

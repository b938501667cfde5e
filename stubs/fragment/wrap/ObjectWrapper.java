package fragment.wrap;

/**
 * Stand-in for the Play services object wrapper (play-services-basement is served only as an AAR): an
 * object handed across a FragmentHandle, made and opened by ObjectWrapperUtil.
 */
public final class ObjectWrapper {
    final Object wrapped;

    ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}

package greendroid.interpolator;

/**
 * Which end of an easing curve is eased: the start (IN), the end (OUT) or both (INOUT).
 */
public interface EasingType {
    enum Type {
        IN, OUT, INOUT
    }
}

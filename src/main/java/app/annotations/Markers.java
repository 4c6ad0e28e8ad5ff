/*
 * Groups fifteen annotation types that declare no elements, each nested in Markers, so code refers
 * to them as Markers.Marker1 through Markers.Marker15.
 */
package app.annotations;

/**
 * 标记注解集合
 */
public class Markers {
    public @interface Marker1 {}

    public @interface Marker2 {}

    public @interface Marker3 {}

    public @interface Marker4 {}

    public @interface Marker5 {}

    public @interface Marker6 {}

    public @interface Marker7 {}

    public @interface Marker8 {}

    public @interface Marker9 {}

    public @interface Marker10 {}

    public @interface Marker11 {}

    public @interface Marker12 {}

    public @interface Marker13 {}

    public @interface Marker14 {}

    public @interface Marker15 {}
}

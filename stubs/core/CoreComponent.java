// Stand-in for a library type merged by R8 that TypedCallbackAdapter type 1 (dead library code) names;
// only the type is needed.
package core;

public interface CoreComponent {
}

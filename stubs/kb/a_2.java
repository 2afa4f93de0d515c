// Stand-in for Firebase's Event (components) under its R8 short name (merged library code the app never runs).
package kb;

public class a_2 {
}

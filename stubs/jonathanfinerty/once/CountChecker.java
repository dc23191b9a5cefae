// Stand-in for the Once library (jonathanfinerty.once), written from this app's calls.
package jonathanfinerty.once;

/**
 * Decides whether a number of recorded marks passes a count test.
 */
public interface CountChecker {
    boolean check(int count);
}

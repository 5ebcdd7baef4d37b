/*
 * Declares an empty class with no members.
 */
package set;

public class Set {

}

/*
 * Two int constants, 1 and 2, as implicit static finals.
 */
package app.user;

public interface StatusFlags {

    int statusOne = 1;

    int statusTwo = 2;
}

/*
 * Two int constants, 1 and 16, as implicit static finals.
 */
package app.user;

public interface ConfigFlagsA {

    int flagOne = 1;

    int flagSixteen = 16;

}

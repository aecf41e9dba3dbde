/*
 * Stand-in for the smapps ad service's listener interface (the real service is not rebuilt here).
 * The stand-in AdManager never calls back, so it declares nothing.
 */
package smapps;

public interface AdListener {
}

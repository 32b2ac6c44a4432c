/*
 * An empty class with no fields or methods.
 */
package recognizing.images.based.model;

public class CountEvent {
}

package unnamed;

/**
 * Drawing layers; a thing on the hidden layer shows no labels.
 */
public class Layer {
    public static final byte hidden = -1;
}

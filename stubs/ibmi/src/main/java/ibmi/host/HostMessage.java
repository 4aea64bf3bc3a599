/*
 * Stand-in for an IBM i host: a message the simulated host sends (message id and text). Thrown, it
 * is an escape message that ends the command or program that sent it.
 */
package ibmi.host;

public class HostMessage extends Exception {

    private final String id;
    private final String text;

    public HostMessage(String id, String text) {
        super(id + " " + text);
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}

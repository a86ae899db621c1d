/*
 * Holds a conversation's ID, Title, Pic and LastModify as a plain data object. The activity with
 * the same simple name lives in another package and is a separate class, so the imports decide
 * which one a file uses.
 */
package Models;

public class Conversation {
    int ConversationID;
    String Title,Pic;
    double LastModify;

    public Conversation()
    {

    }

    /**
     * The arguments follow field order. The no-argument form leaves ConversationID at 0 and both
     * strings null.
     */
    public Conversation(int ConversationID, String Title, String Pic, double LastModify)
    {
        this.ConversationID = ConversationID;
        this.Title = Title;
        this.Pic = Pic;
        this.LastModify = LastModify;
    }

    public int getConversationID() {
        return ConversationID;
    }
    public void setConversationID(int ConversationID) {
        this.ConversationID = ConversationID;
    }

    public String getTitle() {
        return Title;
    }
    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPic() {
        return Pic;
    }
    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public double getLastModify() {
        return LastModify;
    }
    public void setLastModify(double LastModify) {
        this.LastModify = LastModify;
    }
}

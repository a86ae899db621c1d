/*
 * Stores one line of a conversation: its own ID, the ConversationID it belongs to, four strings
 * A1, F1, A2 and F2, and a LastModify value. The Conversation activity builds these from the
 * same-named columns of the ConversationTexts table and hands the list to an adapter.
 */
package Models;

public class ConversationText {
    int ConversationTextID,ConversationID;
    String A1,F1,A2,F2;
    double LastModify;

    public ConversationText()
    {

    }

    /**
     * The four strings are taken positionally as A1, F1, A2, F2, which matches the activity's
     * call. Reordering these parameters would shuffle the texts at that call without any compile
     * error.
     */
    public ConversationText(int ConversationTextID, int ConversationID, String A1, String F1, String A2, String F2, double LastModify)
    {
        this.ConversationTextID = ConversationTextID;
        this.ConversationID = ConversationID;
        this.A1 = A1;
        this.F1 = F1;
        this.A2 = A2;
        this.F2 = F2;
        this.LastModify = LastModify;
    }

    public int getConversationTextID() {
        return ConversationTextID;
    }
    public void setConversationTextID(int ConversationTextID) {
        this.ConversationTextID = ConversationTextID;
    }

    public int getConversationID() {
        return ConversationID;
    }
    public void setConversationID(int ConversationID) {
        this.ConversationID = ConversationID;
    }

    public String getA1() {
        return A1;
    }
    public void setA1(String A1) {
        this.A1 = A1;
    }

    public String getF1() {
        return F1;
    }
    public void setF1(String F1) {
        this.F1 = F1;
    }

    public String getA2() {
        return A2;
    }
    public void setA2(String A2) {
        this.A2 = A2;
    }

    public String getF2() {
        return F2;
    }
    public void setF2(String F2) {
        this.F2 = F2;
    }

    public double getLastModify() {
        return LastModify;
    }
    public void setLastModify(double LastModify) {
        this.LastModify = LastModify;
    }
}

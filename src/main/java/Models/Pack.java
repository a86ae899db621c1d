/*
 * Keeps a pack's ID, Title and Pic together with a boolean flag. Unlike the other models here, it
 * has no LastModify field.
 */
package Models;

/**
 * The boolean is stored in State and read back through isState. The no-argument constructor leaves
 * State false.
 */
public class Pack {
    int PackID;
    String Title,Pic;
    boolean State;

    public Pack()
    {

    }

    /**
     * The arguments follow field order: PackID, Title, Pic, State. The empty constructor leaves
     * PackID at 0 and both strings null.
     */
    public Pack(int PackID, String Title, String Pic, boolean State)
    {
        this.PackID = PackID;
        this.Title = Title;
        this.Pic = Pic;
        this.State = State;
    }

    public int getPackID() {
        return PackID;
    }

    public void setPackID(int PackID) {
        this.PackID = PackID;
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

    public boolean isState() {
        return State;
    }

    public void setState(boolean State) {
        this.State = State;
    }
}

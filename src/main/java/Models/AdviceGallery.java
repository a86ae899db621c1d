/*
 * Pairs one picture string with its own gallery ID and an AdviceID, plus a LastModify value, in a
 * plain holder with accessors and no checks.
 */
package Models;

public class AdviceGallery {
    int AdviceGalleryID,AdviceID;
    String Pic;
    double LastModify;

    public AdviceGallery()
    {

    }

    /**
     * AdviceID is stored as given, and nothing here checks that a matching Advice exists. The
     * empty constructor leaves both IDs at 0 and Pic null.
     */
    public AdviceGallery(int AdviceGalleryID, int AdviceID, String Pic, double LastModify)
    {
        this.AdviceGalleryID = AdviceGalleryID;
        this.AdviceID = AdviceID;
        this.Pic = Pic;
        this.LastModify = LastModify;
    }

    public int getAdviceGalleryID() {
        return AdviceGalleryID;
    }

    public void setAdviceGalleryID(int AdviceGalleryID) {
        this.AdviceGalleryID = AdviceGalleryID;
    }

    public int getAdviceID() {
        return AdviceID;
    }

    public void setAdviceID(int AdviceID) {
        this.AdviceID = AdviceID;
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

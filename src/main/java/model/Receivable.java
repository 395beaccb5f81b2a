/*
 * Immutable holder for one receivable's id, date, time, category id, person id and amount.
 */
package model;

/** A receivable row, in the column order of the receivable table; the lists show no note. */
public class Receivable {
    public final int id;
    public final String date;
    public final String time;
    public final int categoryId;
    public final int personId;
    public final int amount;

    /**
     * The note is taken so the arguments follow the column order, but it is not stored.
     */
    public Receivable(int id, String date, String time, int categoryId, int personId, int amount, String note) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.categoryId = categoryId;
        this.personId = personId;
        this.amount = amount;
    }
}

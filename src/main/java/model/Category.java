/*
 * Immutable holder for one category's id, name and note, all set once in the constructor.
 */
package model;

/** A category row: id_category, name_category, note_category. */
public class Category {
    public final int id;
    public final String name;
    public final String note;

    public Category(int id, String name, String note) {
        this.id = id;
        this.name = name;
        this.note = note;
    }
}

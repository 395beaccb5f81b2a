/*
 * Immutable holder for one person's id, name and note, set once.
 */
package model;

/** A person row: id_person, name_person, note_person. */
public class Person {
    public final int id;
    public final String name;
    public final String note;

    public Person(int id, String name, String note) {
        this.id = id;
        this.name = name;
        this.note = note;
    }
}

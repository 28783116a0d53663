/*
 * Immutable value holding a contact's name, id URI and type label. The constructor rejects null
 * for each of the three, so the getters, equals, hashCode and toString can use the fields without
 * null checks. Two contacts are equal when all three values match.
 */
package de.meldalio.tpd.sbp.phonebook.model;

import android.net.Uri;

final class AutoParcel_Contact extends Contact {

  private final String name;
  
  private final Uri id;
  
  private final CharSequence typeLabel;

  AutoParcel_Contact(
      String name,
      Uri id,
      CharSequence typeLabel) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (typeLabel == null) {
      throw new NullPointerException("Null typeLabel");
    }
    this.typeLabel = typeLabel;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Uri getId() {
    return id;
  }

  @Override
  public CharSequence getTypeLabel() {
    return typeLabel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Contact) {
      Contact that = (Contact) o;
      // Compares through the other object's getters, so this can equal any Contact subclass that
      // carries the same three values.
      return (this.name.equals(that.getName()))
           && (this.id.equals(that.getId()))
           && (this.typeLabel.equals(that.getTypeLabel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in after multiplying by 1000003, so the order name, id,
    // typeLabel affects the result; swapping two fields' values gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= typeLabel.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Contact{"
        + "name=" + name
        + ", id=" + id
        + ", typeLabel=" + typeLabel
        + "}";
  }

}

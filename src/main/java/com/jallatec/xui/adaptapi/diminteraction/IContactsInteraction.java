/*
 * Declares the contact operations: pushing a contact list, and a callback for highlighting and
 * selecting one contact.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.net.Uri;

import java.util.List;

public interface IContactsInteraction {

    public interface IContact {
        Uri getAvatar();

        String getName();

        String getNumber();
    }

    void updateContacts(List<IContact> list);

    public interface IContactsInteractionCallback {
        void onContactHighlighted(IContact iContact);

        void onContactSelected(IContact iContact);
    }
}

/*
 * Keeps one shared Room database for the file CVMaker.db, built on the first getDatabase call and
 * reused afterwards, and declares getters for three DAOs.
 */
package com.raldatra.cvbuilder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dbversion.DbVersionDao;
import app.template.TemplateDao;
import templatesection.TemplateSectionDao;

public abstract class AppDataBase extends RoomDatabase {

    public static AppDataBase database;

    public static AppDataBase getDatabase(Context context) {

        if (database == null){

            // The application context keeps the shared handle from holding on to the caller's own
            // context, and queries are allowed on the main thread.
            database = Room.databaseBuilder(context.getApplicationContext(),AppDataBase.class,"CVMaker.db")
                    .allowMainThreadQueries().build();

        }

        return database;
    }

    public abstract TemplateDao getTemplateDao();
    public abstract TemplateSectionDao getTemplateSectionDao();
    public abstract DbVersionDao getDbVersionDao();
}

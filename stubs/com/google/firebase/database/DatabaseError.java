// Stand-in for Firebase's DatabaseError (the database stand-in has no rules that could refuse a listener).
package com.google.firebase.database;

public class DatabaseError {
}

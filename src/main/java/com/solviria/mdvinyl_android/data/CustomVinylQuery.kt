package com.solviria.mdvinyl_android.data

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Reads the custom_vinyl rows, newest first; kind 1 reads them all (the player's list of custom records). */
class CustomVinylQuery(val kind: Int) : (SQLiteConnection) -> List<CustomVinyl> {
    override fun invoke(connection: SQLiteConnection): List<CustomVinyl> {
        val statement = connection.prepare("SELECT * FROM `custom_vinyl` ORDER BY `createdAt` DESC")
        try {
            val rows = ArrayList<CustomVinyl>()
            while (statement.step()) rows.add(read(statement))
            return rows
        } finally {
            statement.close()
        }
    }

    /** One row of the current step (columns in table order). */
    fun read(s: SQLiteStatement) = CustomVinyl(
        s.getText(0), s.getLong(1).toInt(), s.getLong(2).toInt(), s.getLong(3).toInt(), s.getText(4),
        s.getLong(5).toInt(), s.text(6), s.text(7), if (s.isNull(8)) null else s.getLong(8).toInt(), s.text(9),
        s.text(10), s.getLong(11).toInt(), s.getLong(12)
    )

    private fun SQLiteStatement.text(i: Int) = if (isNull(i)) null else getText(i)
}

package app.support

/** [TextUnits] under the name the return-to-sender screens call it: a dp dimension as the sp that draws at that size. */
typealias DimenUnits = TextUnits

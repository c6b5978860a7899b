/*
 * Holds an InternationalFormsSource and declares no behaviour of its own.
 */
package shipment.cancel

import app.cancelshipment.InternationalFormsSource

class DocumentIdHolder(val documentIdRepo: InternationalFormsSource)

package com.peldavo.vivaradio.models;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Mensaje de la sala de chat (coleccion "Chat" de Firestore).
 * {@code doc} es el documento del que se leyo el mensaje: solo sirve para paginar y no se guarda.
 */
public class Chat {

    private String foto = "";
    private String nombre = "";
    private String mensaje = "";
    private Long timestamp = 0L;
    private DocumentSnapshot doc;

    public Chat() {
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public DocumentSnapshot getDoc() {
        return doc;
    }

    public void setDoc(DocumentSnapshot doc) {
        this.doc = doc;
    }
}

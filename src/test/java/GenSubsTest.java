/*
 * Checks the GenSubs helpers used by the screens: the number formats and rounding of the printed
 * quotes, and the KEY_TYPED filters that limit what text fields accept. Each filter is tested by
 * building a key event by hand and seeing whether the filter consumes it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.framework.junit5.ApplicationExtension;

/**
 * ApplicationExtension starts the JavaFX toolkit, which the TextField and KeyEvent created here
 * need.
 */
@ExtendWith(ApplicationExtension.class)
class GenSubsTest {
    private final GenSubs genSubs = GenSubs.getInstance();

    @Test
    void formatosDeNumeroDeLasCotizaciones() {
        assertEquals("1,234,567.89", genSubs.FormatoNumDouble("###,###.00", 1234567.891));
        // The pattern has no required integer digit, so 0.5 prints with no leading zero.
        assertEquals(".50", genSubs.FormatoNumDouble("###,###.00", 0.5));
        assertEquals("$1,500,000", genSubs.FormatoNumInteger("$###,###", 1500000));
        assertEquals("20%", genSubs.FormatoNumDouble("#0%", 0.20));
        assertEquals(2559.57, genSubs.Redondea(2559.5723, 2), 1e-9);
        // 0.125 is expected to round up to 0.13.
        assertEquals(0.13, genSubs.Redondea(0.125, 2), 1e-9);
    }

    // true cuando el filtro deja pasar la tecla.
    private boolean acepta(EventHandler<KeyEvent> filtro, String texto, String tecla) {
        TextField campo = new TextField(texto);
        KeyEvent evento = new KeyEvent(campo, campo, KeyEvent.KEY_TYPED, tecla, "", KeyCode.UNDEFINED,
                false, false, false, false);
        // A filter rejects a key by consuming the event.
        filtro.handle(evento);
        return !evento.isConsumed();
    }

    @Test
    void filtroDeLetrasRechazaNumerosSignosYExceso() {
        EventHandler<KeyEvent> filtro = genSubs.ValidaLetras(5);
        assertTrue(acepta(filtro, "José", "ñ"));
        assertTrue(acepta(filtro, "Ana", " "));
        assertFalse(acepta(filtro, "Ana", "7"));
        assertFalse(acepta(filtro, "Ana", "-"));
        // "Juana" already has 5 characters, the limit, so a sixth is refused even when it is a
        // letter.
        assertFalse(acepta(filtro, "Juana", "a"));
    }

    @Test
    void filtroDeDigitosRechazaLetrasYExceso() {
        EventHandler<KeyEvent> filtro = genSubs.ValidaNumerosNdigitos(3);
        assertTrue(acepta(filtro, "12", "3"));
        assertFalse(acepta(filtro, "12", "a"));
        // "123" already has the 3 allowed digits.
        assertFalse(acepta(filtro, "123", "4"));
    }
}

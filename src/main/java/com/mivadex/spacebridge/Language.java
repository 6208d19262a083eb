/*
 * Picks the interface strings once from the device's default locale. setLanguage turns the
 * locale's display name into a short code, and lng copies one set of texts into public static
 * fields that screens draw. Call lng before any screen paints those fields, because until then
 * they are null. Russian, Ukrainian, German, French, Turkish and Polish have their own texts, and
 * every other language uses English.
 */
package com.mivadex.spacebridge;

import java.util.Locale;

public class Language {
    /**
     * Holds the last code chosen by setLanguage and keeps it between calls; lng uses the return
     * value rather than reading this field.
     */
    private static String UserLanguage;
    private static String lang;
    public static String GameOver;
    public static String TapReturn;
    public static String Resume;
    public static String Menu;
    public static String StartGameA;
    public static String StartGameB;
    public static String GameExit;
    public static String TapStart;
    public static String TopScore;
    public static String googleHighScores;
    public static String googleAchievements;

    public static void lng() {
        lang = setLanguage(Locale.getDefault().getDisplayLanguage());

        // The == comparisons match only because setLanguage returns string literals, which Java
        // interns, so the same literal here is the same object. A code built at run time, for
        // example by substring or read from a file, would match no branch and fall through to
        // English.
        if (lang == "ru") {
            GameOver = "КОНЕЦ ИГРЫ.";
            TapReturn = "нажмите на экран, пожалуйста!";
            Resume = "Возобновить";
            Menu = "Выход";
            StartGameA = "Игра \u0410";
            StartGameB = "Игра B";
            GameExit = "Выход";
            TapStart = "Для старта нажмите на экран.";
            TopScore = "Ваш рекорд: ";
            googleHighScores = "Рекорды";
            googleAchievements = "Достижения";
        } else if (lang == "uk") {
            GameOver = "КІНЕЦЬ ГРИ.";
            TapReturn = "натисніть на екран, будь ласка!";
            Resume = "Відновити";
            Menu = "вихід";
            StartGameA = "гра A";
            StartGameB = "гра B";
            GameExit = "Вихід";
            TapStart = "Для старту натисніть на екран.";
            TopScore = "Ваш рекорд: ";
            googleHighScores = "Рекорди";
            googleAchievements = "Досягнення";
        } else if (lang == "de") {
            GameOver = "GAME OVER.";
            TapReturn = "Tippen Sie, um zurückzukehren.";
            Resume = "Lebenslauf";
            Menu = "Abmelden";
            StartGameA = "Game A";
            StartGameB = "Game B";
            GameExit = "Abmelden";
            TapStart = "Um zu starten, klicken Sie auf dem Bildschirm.";
            TopScore = "Ihr Rekord: ";
            googleHighScores = "HighScores";
            googleAchievements = "Erfolge";
        } else if (lang == "fr") {
            GameOver = "GAME OVER.";
            TapReturn = "Cliquez sur l'écran, s'il vous plaît.";
            Resume = "renouveler";
            Menu = "sortie";
            StartGameA = "Game A";
            StartGameB = "Game B";
            GameExit = "sortie";
            TapStart = "Pour commencer, cliquez sur l'écran.";
            TopScore = "votre dossier: ";
            googleHighScores = "HighScores";
            googleAchievements = "Achievements";
        } else if (lang == "tr") {
            GameOver = "OYUNUN SONU.";
            TapReturn = "Ekranda tıklayın, lütfen!";
            Resume = "yenilemek";
            Menu = "çıktı";
            StartGameA = "Oyun - \u0410";
            StartGameB = "Oyun - B";
            GameExit = "çıktı";
            TapStart = "Başlatmak için ekrana tıklayın.";
            TopScore = "sizin kayıt: ";
            googleHighScores = "HighScores";
            googleAchievements = "Başarılar";
        } else if (lang == "pl") {
            GameOver = "GRY NA.";
            TapReturn = "Puknij, aby powrócic.";
            Resume = "Odnów";
            Menu = "Wyjscie";
            StartGameA = "Gra A";
            StartGameB = "Gra B";
            GameExit = "Wyjscie";
            TapStart = "Aby rozpocząc, kliknij na ekranie.";
            TopScore = "Twój rekord: ";
            googleHighScores = "HighScores";
            googleAchievements = "Achievements";
        } else {
            GameOver = "GAME OVER.";
            TapReturn = "Tap to return.";
            Resume = "Resume";
            Menu = "Exit";
            StartGameA = "Game A";
            StartGameB = "Game B";
            GameExit = "Exit";
            TapStart = "Tap to Start.";
            TopScore = "Top Score: ";
            googleHighScores = "HighScores";
            googleAchievements = "Achievements";
        }
    }

    /**
     * Matches the display name exactly and case-sensitively. For example, a device whose default
     * locale is Russian reports "русский", which gives "ru". Any name not listed yields "en".
     */
    private static String setLanguage(String _val) {
        if (_val.equals("English")) {
            UserLanguage = "en";
        } else if (_val.equals("español")) {
            UserLanguage = "es";
        } else if (_val.equals("русский")) {
            UserLanguage = "ru";
        } else if (_val.equals("Deutsch")) {
            UserLanguage = "de";
        } else if (_val.equals("українська")) {
            UserLanguage = "uk";
        } else if (_val.equals("français")) {
            UserLanguage = "fr";
        } else if (_val.equals("Türkçe")) {
            UserLanguage = "tr";
        } else if (_val.equals("polski")) {
            UserLanguage = "pl";
        } else {
            UserLanguage = "en";
        }

        return UserLanguage;
    }
}

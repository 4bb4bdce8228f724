// Zeigt die Verlaeufe omega(t), die simulation.TestAntrieb (data.txt) und
// opti.Optimierer (data_start.txt, data_best.txt) im aktuellen Ordner speichern.
// Jede Zeile: "t omega", getrennt durch ein Leerzeichen, mit Dezimalkomma.
dateien = ["data.txt", "data_start.txt", "data_best.txt"];
farben = ["b", "r", "g"];
namen = [];
for i = 1:size(dateien, "*")
    if isfile(dateien(i)) then
        daten = csvRead(dateien(i), " ", ",");
        plot(daten(:, 1), daten(:, 2), farben(i));
        namen = [namen; dateien(i)];
    end
end
if namen <> [] then
    legend(namen, 4);
    xtitle("Geregelter Antrieb", "t [s]", "omega [1/s]");
end
